<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8"/>
<title><g:layoutTitle default="Name Explorer"/></title>
<g:layoutHead/>
</head>
<body>
<g:layoutBody/>
</body>
</html>
